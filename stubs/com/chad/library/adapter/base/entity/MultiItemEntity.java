package com.chad.library.adapter.base.entity;

/**
 * Stand-in for the list-adapter library, which no registry serves: an item that names its view type.
 */
public interface MultiItemEntity {
    int getItemType();
}
