package pelnetia

import membership.user.UserProfile

/**
 * Input selector of contracts
 */
internal class PelneTiaInvoke1 {
    /**
     * A null profile yields null contracts, which later marks every offered day selectable.
     */
    suspend operator fun invoke(userProfile: UserProfile?) = userProfile?.contracts
}
