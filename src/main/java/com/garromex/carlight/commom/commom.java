/*
 * Declares an empty class visible only inside this package.
 */
package com.garromex.carlight.commom;

class commom {
}
