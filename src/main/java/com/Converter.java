/*
 * Generic single-method interface that turns a value of type D into a value of type R.
 */
package com;

public interface Converter<D, R> {
    R transform(D dataModel);
}
