// Stand-in for the AMap search SDK's GeocodeResult (a server-backed SDK that can't be had here): the app asks no
// address-to-point geocoding, so this only names the listener's parameter type.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
