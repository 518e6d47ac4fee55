/*
 * Declares an empty class that has no members or behavior.
 */
package com.ralbero.blusaltsdk

class RalbeRoOCR {
}
