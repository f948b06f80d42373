package app.firebase.di

/**
 * The Firebase module whose definitions (FirebaseDefinition, RemoteConfigDefinition) are
 * registered with Koin; the definitions are built from it but need nothing it holds.
 */
class FirebaseModule
