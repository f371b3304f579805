package app.listing

/** The group of a listing option: the bulk-edit row's pencil takes Editing, its trash Management. */
enum class DraftOptionCategory { Completion, Editing, Reactivation, Management, Booking, Payments, View }
