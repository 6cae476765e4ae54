/*
 * Declares no methods; it only fills the model type parameter of the detail presenter base.
 */
package com.zalterix.rental.client.module.store.detail;

public interface StoreDetailModel {

}
