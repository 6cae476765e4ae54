/*
 * Empty model; the presenter searches addresses through LocationHelper instead.
 */
package com.zalterix.rental.client.module.store.address;

public class AddressModelImpl implements AddressModel {
}
