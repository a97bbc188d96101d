package com.dalnevik.scentlife;

/**
 * @Description: <p>Used to trigger the data binding code generation.</p>
 */
public class DataBindingTriggerClass {
}
