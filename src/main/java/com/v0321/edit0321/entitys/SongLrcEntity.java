/*
 * Empty Serializable type with no fields or methods.
 */
package com.v0321.edit0321.entitys;

import java.io.Serializable;

public class SongLrcEntity implements Serializable {
}
