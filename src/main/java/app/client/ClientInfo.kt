package app.client

/**
 * Marker that the HTTP client factory receives with its other collaborators; it carries no data.
 */
class ClientInfo
