/*
 * Declares an empty public class with no fields or methods.
 */
package com.zenrefen.work.entity;

public class Item {
}
