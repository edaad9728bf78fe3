package com.landefen.vika;

/**
 * This class is a generated Trigger class by the Android Data Binding library.
 */
public class DataBindingTriggerClass {

}
