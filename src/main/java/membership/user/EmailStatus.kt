package membership.user

/** What the member still has to do about the e-mail address on the profile. */
enum class EmailStatus {
    Verified,
    Blank,
    MustSet,
    ShouldConfirm,
    MustConfirm,
    NotUnique,
    MustUniquify
}
