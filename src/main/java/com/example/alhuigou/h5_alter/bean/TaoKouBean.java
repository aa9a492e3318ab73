/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.example.alhuigou.h5_alter.bean;

public class TaoKouBean {
}
