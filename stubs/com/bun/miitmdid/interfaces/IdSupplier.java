// Stand-in for the MSA OAID SDK's IdSupplier (AAR-only).
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
