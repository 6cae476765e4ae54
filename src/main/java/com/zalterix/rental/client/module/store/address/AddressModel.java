/*
 * Model contract for the address screen; it declares no methods.
 */
package com.zalterix.rental.client.module.store.address;

public interface AddressModel {
}
