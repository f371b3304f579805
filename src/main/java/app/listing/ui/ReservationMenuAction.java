package app.listing.ui;

/**
 * Each action carries only a reservation id. Equality needs the same subclass and the same id, so
 * two different actions on one reservation never compare equal.
 */
public abstract class ReservationMenuAction {
    /**
     * Two instances with the same id are interchangeable as map keys or set members.
     */
    public static final class AddReservationPhotos extends ReservationMenuAction {
        public final int reservationId;

        public AddReservationPhotos(final int reservationId) {
            this.reservationId = reservationId;
        }

        @Override
        public String toString() {
            // The text includes the class name, so logs tell apart actions that share an id.
            return "AddReservationPhotos(reservationId=" + this.reservationId + ")";
        }

        public int hashCode() {
            // Integer.hashCode returns the id itself. Every action type therefore hashes alike for
            // one reservation, and equals still separates them.
            return Integer.hashCode(this.reservationId);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // This instanceof test is an exact-class check only because every subclass is final.
            if (!(other instanceof ReservationMenuAction.AddReservationPhotos)) return false;
            ReservationMenuAction.AddReservationPhotos that = (ReservationMenuAction.AddReservationPhotos) other;
            return this.reservationId == that.reservationId;
        }
    }

    /**
     * Same value rules as AddReservationPhotos: equal only to another ApproveReservation with the
     * same id.
     */
    public static final class ApproveReservation extends ReservationMenuAction {
        public final int reservationId;

        public ApproveReservation(final int reservationId) {
            this.reservationId = reservationId;
        }

        @Override
        public String toString() {
            return "ApproveReservation(reservationId=" + this.reservationId + ")";
        }

        public int hashCode() {
            return Integer.hashCode(this.reservationId);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ReservationMenuAction.ApproveReservation)) return false;
            ReservationMenuAction.ApproveReservation that = (ReservationMenuAction.ApproveReservation) other;
            return this.reservationId == that.reservationId;
        }
    }

    /**
     * Equal only to another CancelReservation with the same id, even when an ApproveReservation
     * holds that id.
     */
    public static final class CancelReservation extends ReservationMenuAction {
        public final int reservationId;

        public CancelReservation(final int reservationId) {
            this.reservationId = reservationId;
        }

        @Override
        public String toString() {
            return "CancelReservation(reservationId=" + this.reservationId + ")";
        }

        public int hashCode() {
            return Integer.hashCode(this.reservationId);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ReservationMenuAction.CancelReservation)) return false;
            ReservationMenuAction.CancelReservation that = (ReservationMenuAction.CancelReservation) other;
            return this.reservationId == that.reservationId;
        }
    }

    /**
     * Value semantics rest on reservationId alone, like its siblings.
     */
    public static final class DeclineReservation extends ReservationMenuAction {
        public final int reservationId;

        public DeclineReservation(final int reservationId) {
            this.reservationId = reservationId;
        }

        @Override
        public String toString() {
            return "DeclineReservation(reservationId=" + this.reservationId + ")";
        }

        public int hashCode() {
            return Integer.hashCode(this.reservationId);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ReservationMenuAction.DeclineReservation)) return false;
            ReservationMenuAction.DeclineReservation that = (ReservationMenuAction.DeclineReservation) other;
            return this.reservationId == that.reservationId;
        }
    }

    /**
     * Equal only to another EndReservation with the same id.
     */
    public static final class EndReservation extends ReservationMenuAction {
        public final int reservationId;

        public EndReservation(final int reservationId) {
            this.reservationId = reservationId;
        }

        @Override
        public String toString() {
            return "EndReservation(reservationId=" + this.reservationId + ")";
        }

        public int hashCode() {
            return Integer.hashCode(this.reservationId);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof EndReservation)) return false;
            EndReservation that = (EndReservation) other;
            return this.reservationId == that.reservationId;
        }
    }

    /**
     * Equal only to another OpenChat with the same id. The hash matches other actions for that
     * reservation.
     */
    public static final class OpenChat extends ReservationMenuAction {
        public final int reservationId;

        public OpenChat(final int reservationId) {
            this.reservationId = reservationId;
        }

        @Override
        public String toString() {
            return "OpenChat(reservationId=" + this.reservationId + ")";
        }

        public int hashCode() {
            return Integer.hashCode(this.reservationId);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof OpenChat)) return false;
            OpenChat that = (OpenChat) other;
            return this.reservationId == that.reservationId;
        }
    }

    /**
     * Equal only to another ViewReservationDetails with the same id.
     */
    public static final class ViewReservationDetails extends ReservationMenuAction {
        public final int reservationId;

        public ViewReservationDetails(final int reservationId) {
            this.reservationId = reservationId;
        }

        @Override
        public String toString() {
            return "ViewReservationDetails(reservationId=" + this.reservationId + ")";
        }

        public int hashCode() {
            return Integer.hashCode(this.reservationId);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ViewReservationDetails)) return false;
            ViewReservationDetails that = (ViewReservationDetails) other;
            return this.reservationId == that.reservationId;
        }
    }

    /**
     * Equal only to another ViewReservationPayments with the same id.
     */
    public static final class ViewReservationPayments extends ReservationMenuAction {
        public final int reservationId;

        public ViewReservationPayments(final int reservationId) {
            this.reservationId = reservationId;
        }

        @Override
        public String toString() {
            return "ViewReservationPayments(reservationId=" + this.reservationId + ")";
        }

        public int hashCode() {
            return Integer.hashCode(this.reservationId);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ReservationMenuAction.ViewReservationPayments)) return false;
            ReservationMenuAction.ViewReservationPayments that = (ReservationMenuAction.ViewReservationPayments) other;
            return this.reservationId == that.reservationId;
        }
    }
}
