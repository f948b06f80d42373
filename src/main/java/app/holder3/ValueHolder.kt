/*
 * Holds one Delegate reference as a read-only property.
 */
package app.holder3

import app.delegate.Delegate

class ValueHolder(val delegate: Delegate)
