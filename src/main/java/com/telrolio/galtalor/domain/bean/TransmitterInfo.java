/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.telrolio.galtalor.domain.bean;

public class TransmitterInfo {
}
