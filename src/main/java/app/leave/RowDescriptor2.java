/*
 * A closed family of row types: a stateless BlankDescriptor, a network row with three texts, a
 * payslip entry and a year heading. Each subclass with fields defines toString, equals and
 * hashCode from those fields, so rows are compared by content. Subclasses reach the private base
 * constructor only through the public constructor that takes a DefaultConstructorMarker, and each
 * passes null.
 */
package app.leave;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract sealed class RowDescriptor2 {
   private RowDescriptor2() {
   }

   /**
    * The marker argument is ignored; it only makes this constructor distinct from the private one.
    */
   public RowDescriptor2(DefaultConstructorMarker marker) {
      this();
   }

   /**
    * Has no fields and no equals override, so two instances are equal only when they are the same
    * object.
    */
   public static final class BlankDescriptor extends RowDescriptor2 {
      public BlankDescriptor() {
         super((DefaultConstructorMarker)null);
      }
   }

   public static final class NetworkDescriptor extends RowDescriptor2 {
      private final String pullDown;
      private final String title;
      private final String subtitle;

      public NetworkDescriptor(String pullDown, String title, String subtitle) {
         super((DefaultConstructorMarker)null);
         this.pullDown = pullDown;
         this.title = title;
         this.subtitle = subtitle;
      }

      public String toString() {
         return "NetworkDescriptor(pullDown=" + this.pullDown + ", title=" + this.title + ", subtitle=" + this.subtitle + ")";
      }

      public int hashCode() {
         // Standard 31-multiplier combination: with field hashes a, b and c the result is (a * 31
         // + b) * 31 + c, with int overflow wrapping around.
         return (this.pullDown.hashCode() * 31 + this.title.hashCode()) * 31 + this.subtitle.hashCode();
      }

      public boolean equals(Object other) {
         // Identity returns true at once; otherwise the other object must be a NetworkDescriptor
         // with all three strings equal.
         if (this != other) {
            if (other instanceof NetworkDescriptor) {
               NetworkDescriptor descriptor = (NetworkDescriptor)other;
               if (!Intrinsics.areEqual(this.pullDown, descriptor.pullDown) || !Intrinsics.areEqual(this.title, descriptor.title) || !Intrinsics.areEqual(this.subtitle, descriptor.subtitle)) {
                  return false;
               }
            } else {
               return false;
            }
         }

         return true;
      }
   }

   public static final class PayslipDescriptor extends RowDescriptor2 {
      private final Date payDate;
      private final double takeHomePay;
      private final int payslipId;
      /**
       * edit is the only mutable field and takes part in equals and hashCode, so setEdit changes
       * the result of both.
       */
      private boolean edit;

      public PayslipDescriptor(Date payDate, double takeHomePay, int payslipId, boolean edit) {
         super((DefaultConstructorMarker)null);
         this.payDate = payDate;
         this.takeHomePay = takeHomePay;
         this.payslipId = payslipId;
         this.edit = edit;
      }

      public final boolean getEdit() {
         return this.edit;
      }

      public final Date getPayDate() {
         return this.payDate;
      }

      public final int getPayslipId() {
         return this.payslipId;
      }

      public final void setEdit(boolean edit) {
         this.edit = edit;
      }

      public String toString() {
         return "PayslipDescriptor(payDate=" + this.payDate + ", takeHomePay=" + this.takeHomePay + ", payslipId=" + this.payslipId + ", edit=" + this.edit + ")";
      }

      public int hashCode() {
         // Example: with payDate hash h, take-home pay hash t, id 7 and edit true, the result is
         // ((h * 31 + t) * 31 + 7) * 31 + 1.
         int result = ((this.payDate.hashCode() * 31 + Double.hashCode(this.takeHomePay)) * 31 + this.payslipId) * 31;
         return result + (this.edit ? 1 : 0);
      }

      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof PayslipDescriptor) {
               PayslipDescriptor descriptor = (PayslipDescriptor)other;
               // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which
               // matches Double.hashCode.
               if (!Intrinsics.areEqual(this.payDate, descriptor.payDate) || Double.compare(this.takeHomePay, descriptor.takeHomePay) != 0 || this.payslipId != descriptor.payslipId || this.edit != descriptor.edit) {
                  return false;
               }
            } else {
               return false;
            }
         }

         return true;
      }
   }

   public static final class YearDescriptor extends RowDescriptor2 {
      private final String payDate;

      public YearDescriptor(String payDate) {
         super((DefaultConstructorMarker)null);
         this.payDate = payDate;
      }

      public final String getPayDate() {
         return this.payDate;
      }

      public String toString() {
         return "YearDescriptor(payDate=" + this.payDate + ")";
      }

      public int hashCode() {
         // Equality and the hash depend only on the payDate string.
         return this.payDate.hashCode();
      }

      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof YearDescriptor) {
               YearDescriptor descriptor = (YearDescriptor)other;
               if (!Intrinsics.areEqual(this.payDate, descriptor.payDate)) {
                  return false;
               }
            } else {
               return false;
            }
         }

         return true;
      }
   }
}
