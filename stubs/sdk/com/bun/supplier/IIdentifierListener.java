// Stand-in for the MSA device identifier SDK's listener (com.bun.supplier.IIdentifierListener).
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
