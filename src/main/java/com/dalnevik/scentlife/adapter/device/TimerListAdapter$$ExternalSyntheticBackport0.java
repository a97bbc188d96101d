/*
 * Declares an empty final class with no members or behavior.
 */
package com.dalnevik.scentlife.adapter.device;

public final class TimerListAdapter$$ExternalSyntheticBackport0 {
}
