/*
 * An empty class with no fields or methods.
 */
package com.lorrenor.learn.ui.main.user

class NoEvent {
}
