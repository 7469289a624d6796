/*
 * Empty Serializable base for the model classes; it adds no fields.
 */
package com.app.taoren.common.model;

import java.io.Serializable;

public class BaseBean implements Serializable
{
}
