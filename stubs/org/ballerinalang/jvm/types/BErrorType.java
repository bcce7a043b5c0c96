// Stand-in for the runtime's BErrorType, written from its callers in this repository.
package org.ballerinalang.jvm.types;

/**
 * An error type: the type of its reason and of its detail.
 */
public class BErrorType extends BType {
    public final BType reasonType;
    public BType detailType;

    public BErrorType(String name, BPackage pkg, BType reasonType) {
        super(name, pkg);
        this.reasonType = reasonType;
    }

    public void setDetailType(BType detailType) {
        this.detailType = detailType;
    }
}
