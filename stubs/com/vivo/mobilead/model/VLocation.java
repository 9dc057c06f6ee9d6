// Stand-in for vivo's ad SDK: a location that the app may hand over.
package com.vivo.mobilead.model;

public class VLocation {
}
