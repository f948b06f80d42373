/*
 * Keeps an InvoiceRepository in a public property and adds no behaviour.
 */
package app.feedback.wrap

import app.invoice.api.InvoiceRepository

class FeedbackWrapper(val wrapped: InvoiceRepository) {}
