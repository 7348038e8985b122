/*
 * Defines a closed family of immutable row descriptions: a single donation, a section header
 * title, an info block with a description and a titled link, and a network error state with
 * pull-down, title and subtitle texts. Each variant rejects null constructor arguments. Each
 * compares, hashes and prints by all its fields, so two separately built descriptors holding the
 * same values are interchangeable. The parent holds no state, so the variants share nothing but
 * its type.
 */
package app.leave;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import nz.co.evvano.kiosk.models.data.Donation;

public abstract sealed class Descriptor {

    /**
     * Every subclass here passes null. The argument is never read, and the call simply runs the
     * private no-argument constructor.
     */
    public Descriptor(DefaultConstructorMarker marker) {
        this();
    }

    private Descriptor() {
    }




    public static final class DonationDescriptor extends Descriptor {

        /**
         * Fixed at construction and never null once the constructor returns.
         */
        private final Donation donation;

        public DonationDescriptor(Donation donation) {
            super(null);
            // A null donation fails this check before the field is assigned, so getDonation cannot
            // return null.
            Intrinsics.checkNotNullParameter(donation, "donation");
            this.donation = donation;
        }

        public final Donation getDonation() {
            return this.donation;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof Descriptor.DonationDescriptor)) {
                return false;
            } else {
                Descriptor.DonationDescriptor donationDescriptor = (Descriptor.DonationDescriptor)object;
                // Equality is delegated to Donation's own equals, so it is exactly as strict as
                // that class makes it.
                return Intrinsics.areEqual(this.donation, donationDescriptor.donation);
            }
        }

        public int hashCode() {
            // Keeps the equals/hashCode contract only as long as Donation's own equals and
            // hashCode are consistent with each other.
            return this.donation.hashCode();
        }

        public String toString() {
            return "DonationDescriptor(donation=" + this.donation + ')';
        }
    }

        public static final class DonationHeaderDescriptor extends Descriptor {

            private final String title;

            public DonationHeaderDescriptor(String title) {
                super(null);
                // Rejects a null title; an empty title is accepted.
                Intrinsics.checkNotNullParameter(title, "title");
                this.title = title;
            }

            public final String getTitle() {
                return this.title;
            }

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                } else if (!(object instanceof Descriptor.DonationHeaderDescriptor)) {
                    return false;
                } else {
                    Descriptor.DonationHeaderDescriptor donationheaderdescriptor = (Descriptor.DonationHeaderDescriptor)object;
                    // Two headers are equal exactly when their titles are equal strings, case
                    // included.
                    return Intrinsics.areEqual(this.title, donationheaderdescriptor.title);
                }
            }

            public int hashCode() {
                return this.title.hashCode();
            }

            public String toString() {
                return "DonationHeaderDescriptor(title=" + this.title + ')';
            }
        }


    public static final class DonationInfoDescriptor extends Descriptor {

        private final String description;
        private final String linkTitle;
        private final String link;

        public DonationInfoDescriptor(String description, String linkTitle, String link) {
            super(null);
            // The three texts are checked in parameter order, so the failure names the first null
            // argument.
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(linkTitle, "linkTitle");
            Intrinsics.checkNotNullParameter(link, "link");
            this.description = description;
            this.linkTitle = linkTitle;
            this.link = link;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof Descriptor.DonationInfoDescriptor)) {
                return false;
            } else {
                Descriptor.DonationInfoDescriptor donationInfoDescriptor = (Descriptor.DonationInfoDescriptor)object;
                // Fields are compared in declaration order, and the first mismatch ends the check.
                if (!Intrinsics.areEqual(this.description, donationInfoDescriptor.description)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.linkTitle, donationInfoDescriptor.linkTitle)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.link, donationInfoDescriptor.link);
                }
            }
        }

        public int hashCode() {
            // Combines the three string hashes base-31 in field order. For hashes 97, 98 and 99
            // this gives (97*31+98)*31+99 = 96354; longer strings simply wrap on int overflow.
            return (this.description.hashCode() * 31 + this.linkTitle.hashCode()) * 31 + this.link.hashCode();
        }

        public String toString() {
            return "DonationInfoDescriptor(description=" + this.description + ", linkTitle=" + this.linkTitle + ", link=" + this.link + ')';
        }
    }
            public static final class NetworkErrorDescriptor extends Descriptor {
                private final String pullDown;
                private final String title;
                private final String subtitle;

                public NetworkErrorDescriptor(String pullDown, String title, String subtitle) {
                    super(null);
                    // As in the info descriptor, the first null argument in parameter order is the
                    // one reported.
                    Intrinsics.checkNotNullParameter(pullDown, "pullDown");
                    Intrinsics.checkNotNullParameter(title, "title");
                    Intrinsics.checkNotNullParameter(subtitle, "subtitle");
                    this.pullDown = pullDown;
                    this.title = title;
                    this.subtitle = subtitle;
                }



                public boolean equals(Object object) {
                    if(this == object) {
                    return true;
                } else if(!(object instanceof Descriptor.NetworkErrorDescriptor)) {
                    return false;
                } else {
                    NetworkErrorDescriptor networkerrordescriptor = (NetworkErrorDescriptor)object;
                    // All three texts must match for equality; the order of the checks only
                    // decides which mismatch ends the comparison first.
                    if(!Intrinsics.areEqual(this.pullDown, networkerrordescriptor.pullDown)) {
                        return false;
                    } else if(!Intrinsics.areEqual(this.title, networkerrordescriptor.title)) {
                        return false;
                    } else {
                        return Intrinsics.areEqual(this.subtitle, networkerrordescriptor.subtitle);
                    }
                }
                }

                public int hashCode() {
                    // Uses the same base-31 combination as the info descriptor, so swapping the
                    // title and subtitle values normally changes the hash.
                    return (this.pullDown.hashCode() * 31 + this.title.hashCode()) * 31 + this.subtitle.hashCode();
                }

                public String toString() {
                    // Prints every field, e.g. NetworkErrorDescriptor(pullDown=a, title=b,
                    // subtitle=c).
                    return "NetworkErrorDescriptor(pullDown=" + this.pullDown + ", title=" + this.title + ", subtitle=" + this.subtitle + ')';
                }
            }
        }
