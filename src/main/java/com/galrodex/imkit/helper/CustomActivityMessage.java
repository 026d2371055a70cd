/*
 * Fixes CustomBaseMessage's type parameter to ActivityMessage and declares no members.
 */
package com.galrodex.imkit.helper;

public class CustomActivityMessage extends CustomBaseMessage<ActivityMessage> {
}
