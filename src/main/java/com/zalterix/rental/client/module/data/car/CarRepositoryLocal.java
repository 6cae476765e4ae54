/*
 * Empty class whose protected constructor allows creation only within this package or by
 * subclasses.
 */
package com.zalterix.rental.client.module.data.car;

public class CarRepositoryLocal {

    protected CarRepositoryLocal() {

    }
}
