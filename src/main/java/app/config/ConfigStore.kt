package app.config

import android.content.Context

/**
 * Gives code that reads system settings and resources the context to read them from.
 */
class ConfigStore(val context: Context)
