/*
 * Describes the rows of a request detail screen as one of two kinds: a field row pairing a
 * RequestDetailField label with an optional string value, or a header row holding only a label.
 * Both kinds compare and hash by their contents, so two rows built from the same label and value
 * are equal and hash alike.
 */
package app.approver;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class DetailRowDescriptor {

    public DetailRowDescriptor(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Nested subclasses reach this private constructor through the public marker constructor,
     * passing null as the marker.
     */
    private DetailRowDescriptor() {
    }

    public static final class FieldDescriptor extends DetailRowDescriptor {
        private final RequestDetailField title;
        private String value;

        public FieldDescriptor(RequestDetailField title, String value) {
            super(null);
            this.title = title;
            this.value = value;
        }

        public final RequestDetailField getTitle() {
            return this.title;
        }

        public final String getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Titles are enum constants and are compared by identity. Values are compared with
                // a null-safe equality, so two rows with the same title and a null value are
                // equal.
                return (other instanceof FieldDescriptor) && this.title == ((FieldDescriptor) other).title && Intrinsics.areEqual(this.value, ((FieldDescriptor) other).value);
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.value;
            // A null value contributes 0, so such a field hashes as its title hash times 31.
            return (this.title.hashCode() * 31) + (str == null ? 0 : str.hashCode());
        }

        @Override
        public String toString() {
            return "FieldDescriptor(title=" + this.title + ", value=" + this.value + ")";
        }
    }

    public static final class HeaderDescriptor extends DetailRowDescriptor {
        private final RequestDetailField title;

        public HeaderDescriptor(RequestDetailField title) {
            super(null);
            this.title = title;
        }

        public final RequestDetailField getTitle() {
            return this.title;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Header equality depends only on the title.
            if (!(other instanceof HeaderDescriptor) || this.title != ((HeaderDescriptor) other).title) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.title.hashCode();
        }

        @Override
        public String toString() {
            return "HeaderDescriptor(title=" + this.title + ")";
        }
    }
}
