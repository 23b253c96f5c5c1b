/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.vellalio.wlhsdkself.wlhsdk;

public class TempActivity{
}
