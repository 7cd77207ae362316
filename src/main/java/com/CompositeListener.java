/*
 * Deprecated interface that joins BaseListener and ExtraListener and adds no members of its own.
 */
package com;

@Deprecated
public interface CompositeListener extends BaseListener, ExtraListener {
}
