/*
 * Declares no fields or methods, so it carries no behavior.
 */
package com.galrodex.imkit.helper;

public class DodMessageInfoUtil {
}
