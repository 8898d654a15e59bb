/*
 * Empty callback hooks for load, success and failure; subclasses override only what they need.
 */
package com.dorraren.watchanimefree.listener;

public abstract class OnListener {

    public void load() {}

    public void succeed() {}

    public void failed() {}
}
