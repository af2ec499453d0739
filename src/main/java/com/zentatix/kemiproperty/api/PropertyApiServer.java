/*
 * An empty interface for the property API; it declares no members.
 */
package com.zentatix.kemiproperty.api;

public interface PropertyApiServer {
}
