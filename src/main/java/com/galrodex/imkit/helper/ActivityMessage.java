/*
 * Empty type used as the payload type argument of CustomActivityMessage.
 */
package com.galrodex.imkit.helper;

public class ActivityMessage {
}
