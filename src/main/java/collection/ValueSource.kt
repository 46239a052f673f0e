/*
 * Gives InstanceProvider from the provision package a second name here.
 */
package collection

typealias ValueSource = provision.InstanceProvider
