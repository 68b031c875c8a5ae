/*
 * Empty serializable class with no fields or methods, so it carries no data of its own.
 */
package com.application.zomato.model;

import java.io.Serializable;

public class PlaceholderModel implements Serializable{
}
