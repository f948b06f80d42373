/*
 * Holds an InvoiceRepository in a public property; the class body is empty.
 */
package app.feedback.wrap

import app.invoice.api.InvoiceRepository

class FeedbackWrapperAlt(val wrapped: InvoiceRepository){}
