/*
 * Gives BillingIAPs a second name, IapProduct; both denote one type.
 */
package app.billing

typealias IapProduct = BillingIAPs
