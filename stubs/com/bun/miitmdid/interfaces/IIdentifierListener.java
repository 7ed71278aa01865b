// Stand-in for the MSA OAID SDK's IIdentifierListener (AAR-only).
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean supported, IdSupplier idSupplier);
}
