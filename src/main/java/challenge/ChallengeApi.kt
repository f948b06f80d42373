package challenge

/**
 * The session binding's type as the domain module binds it; it holds the token stores that
 * sign a member in.
 */
interface ChallengeApi
