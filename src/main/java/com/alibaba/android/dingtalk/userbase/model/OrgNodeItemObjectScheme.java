/*
 * Describes how OrgNodeItemObject is read and written by the obuf scheme library, field by field.
 * getFields lists sixteen fields, each with an index, a name, the name's bytes and a type. decode
 * and encode build arrays of per-field codecs in that same index order and pass them, with this
 * scheme, to the decoder or encoder context. getFieldValue and setFieldValue map each index to the
 * matching field, and newInstance supplies the empty object being described. Fields of object type
 * delegate to their own schemes, and masterNodeList reuses this scheme for its elements, so lists
 * of nodes can nest.
 */
package com.alibaba.android.dingtalk.userbase.model;

import com.alibaba.obuf.android.scheme.AbstractScheme;
import com.alibaba.obuf.android.scheme.GenericScheme;
import com.alibaba.obuf.android.scheme.Scheme;
import com.alibaba.obuf.android.serialization.TypeDecoder;
import com.alibaba.obuf.android.serialization.TypeEncoder;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import unnamed.DecoderContext;
import unnamed.DeptObjectScheme;
import unnamed.DoubleDecoderFactory;
import unnamed.DoubleEncoderFactory;
import unnamed.EmployeeObjectScheme;
import unnamed.EncoderContext;
import unnamed.EnumDecoder;
import unnamed.EnumEncoder;
import unnamed.FieldInfo;
import unnamed.IntDecoderFactory;
import unnamed.IntEncoderFactory;
import unnamed.LabelObjectScheme;
import unnamed.ListDecoder;
import unnamed.ListEncoder;
import unnamed.ParameterizedTypeImpl;
import unnamed.PermissionObjectScheme;
import unnamed.SchemeSerializer;
import unnamed.StringCodec;
import unnamed.StringEncoder;

public class OrgNodeItemObjectScheme extends AbstractScheme {
    /**
     * Static dispatcher checked at the top of each method of this class. When
     * AndroidInstantRuntime.support accepts it for that method's key, ipc$dispatch handles the
     * call and its result is returned, so none of the body below it runs.
     */
    private static transient IpChange $ipChange;

    @Override
    public FieldInfo[] getFields() {
        IpChange ipChange = $ipChange;
        // Each method uses its own fixed key, and the argument array passed to ipc$dispatch is
        // this plus the method's parameters. Primitives such as z or index are boxed first.
        if (AndroidInstantRuntime.support(ipChange, "-1143012537")) {
            return (FieldInfo[]) ipChange.ipc$dispatch("-1143012537", new Object[]{this});
        }
        // The length 16 must equal the number of codecs built in decode and encode and the number
        // of cases in getFieldValue and setFieldValue. Each entry's index equals its array
        // position, and the entries run in alphabetical order of name, from count to vDeptObject.
        FieldInfo[] fieldInfoArr = new FieldInfo[16];
        FieldInfo fieldInfo = new FieldInfo();
        fieldInfo.index = 0;
        fieldInfo.name = "count";
        // getBytes() uses the default charset. These names are plain ASCII letters, so an
        // ASCII-compatible charset gives one byte per character; "count", for example, becomes 5
        // bytes.
        fieldInfo.nameBytes = "count".getBytes();
        // cls is the primitive int class, not Integer. It is reused for subNodeCount at index 13,
        // so both int fields carry the same type object.
        Class cls = Integer.TYPE;
        fieldInfo.type = cls;
        fieldInfoArr[0] = fieldInfo;
        FieldInfo fieldInfo2 = new FieldInfo();
        fieldInfo2.index = 1;
        fieldInfo2.name = "deptObject";
        fieldInfo2.nameBytes = "deptObject".getBytes();
        fieldInfo2.type = OrgDeptObject.class;
        fieldInfoArr[1] = fieldInfo2;
        FieldInfo fieldInfo3 = new FieldInfo();
        fieldInfo3.index = 2;
        fieldInfo3.name = "employeeObject";
        fieldInfo3.nameBytes = "employeeObject".getBytes();
        fieldInfo3.type = OrgEmployeeObject.class;
        fieldInfoArr[2] = fieldInfo3;
        FieldInfo fieldInfo4 = new FieldInfo();
        fieldInfo4.index = 3;
        fieldInfo4.name = "extension";
        fieldInfo4.nameBytes = "extension".getBytes();
        fieldInfo4.type = String.class;
        fieldInfoArr[3] = fieldInfo4;
        FieldInfo fieldInfo5 = new FieldInfo();
        fieldInfo5.index = 4;
        fieldInfo5.name = "fromSearchExtra";
        fieldInfo5.nameBytes = "fromSearchExtra".getBytes();
        // fromSearchExtra is typed only as the Serializable interface. decode and encode therefore
        // handle it with GenericScheme.forType(Serializable.class) rather than a dedicated scheme.
        fieldInfo5.type = Serializable.class;
        fieldInfoArr[4] = fieldInfo5;
        FieldInfo fieldInfo6 = new FieldInfo();
        fieldInfo6.index = 5;
        fieldInfo6.name = "hitField";
        fieldInfo6.nameBytes = "hitField".getBytes();
        fieldInfo6.type = String.class;
        fieldInfoArr[5] = fieldInfo6;
        FieldInfo fieldInfo7 = new FieldInfo();
        fieldInfo7.index = 6;
        fieldInfo7.name = "labelObject";
        fieldInfo7.nameBytes = "labelObject".getBytes();
        fieldInfo7.type = LabelObject.class;
        fieldInfoArr[6] = fieldInfo7;
        FieldInfo fieldInfo8 = new FieldInfo();
        fieldInfo8.index = 7;
        fieldInfo8.name = "masterNodeList";
        fieldInfo8.nameBytes = "masterNodeList".getBytes();
        // The field type is built as List<OrgNodeItemObject> through ParameterizedTypeImpl, with a
        // null owner, so the element type stays visible. Its elements are nodes of this same type,
        // which is why the list codec below wraps this scheme.
        fieldInfo8.type = new ParameterizedTypeImpl(List.class, new Type[]{OrgNodeItemObject.class}, null);
        fieldInfoArr[7] = fieldInfo8;
        FieldInfo fieldInfo9 = new FieldInfo();
        fieldInfo9.index = 8;
        fieldInfo9.name = "nodeShowMediaId";
        fieldInfo9.nameBytes = "nodeShowMediaId".getBytes();
        fieldInfo9.type = String.class;
        fieldInfoArr[8] = fieldInfo9;
        FieldInfo fieldInfo10 = new FieldInfo();
        fieldInfo10.index = 9;
        fieldInfo10.name = "nodeType";
        fieldInfo10.nameBytes = "nodeType".getBytes();
        // nodeType is the enum nested in OrgNodeItemObject. It pairs with EnumDecoder on the read
        // side and EnumEncoder on the write side.
        fieldInfo10.type = OrgNodeItemObject.NodeType.class;
        fieldInfoArr[9] = fieldInfo10;
        FieldInfo fieldInfo11 = new FieldInfo();
        fieldInfo11.index = 10;
        fieldInfo11.name = "permission";
        fieldInfo11.nameBytes = "permission".getBytes();
        fieldInfo11.type = OrgPermissionObject.class;
        fieldInfoArr[10] = fieldInfo11;
        FieldInfo fieldInfo12 = new FieldInfo();
        fieldInfo12.index = 11;
        fieldInfo12.name = "searchCallbackMode";
        fieldInfo12.nameBytes = "searchCallbackMode".getBytes();
        fieldInfo12.type = String.class;
        fieldInfoArr[11] = fieldInfo12;
        FieldInfo fieldInfo13 = new FieldInfo();
        fieldInfo13.index = 12;
        fieldInfo13.name = "searchCredibility";
        fieldInfo13.nameBytes = "searchCredibility".getBytes();
        // Double.TYPE is the primitive double class. This matches setFieldValue, which unboxes
        // index 12 to a double.
        fieldInfo13.type = Double.TYPE;
        fieldInfoArr[12] = fieldInfo13;
        FieldInfo fieldInfo14 = new FieldInfo();
        fieldInfo14.index = 13;
        fieldInfo14.name = "subNodeCount";
        fieldInfo14.nameBytes = "subNodeCount".getBytes();
        fieldInfo14.type = cls;
        fieldInfoArr[13] = fieldInfo14;
        FieldInfo fieldInfo15 = new FieldInfo();
        fieldInfo15.index = 14;
        fieldInfo15.name = "userProfileObject";
        fieldInfo15.nameBytes = "userProfileObject".getBytes();
        fieldInfo15.type = UserProfileObject.class;
        fieldInfoArr[14] = fieldInfo15;
        FieldInfo fieldInfo16 = new FieldInfo();
        fieldInfo16.index = 15;
        fieldInfo16.name = "vDeptObject";
        fieldInfo16.nameBytes = "vDeptObject".getBytes();
        // vDeptObject has the same type as deptObject at index 1, so both are handled by
        // DeptObjectScheme through separate Builders.
        fieldInfo16.type = OrgDeptObject.class;
        fieldInfoArr[15] = fieldInfo16;
        return fieldInfoArr;
    }

    @Override
    public void decode(TypeDecoder typeDecoder, boolean z) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2123777672")) {
            ipChange.ipc$dispatch("2123777672", new Object[]{this, typeDecoder, Boolean.valueOf(z)});
            return;
        }
        // one decoder per field, in the order of getFields()
        TypeDecoder[] decoders = {IntDecoderFactory.instance(), AbstractScheme.schemeFor(OrgDeptObject.class, new Scheme.Builder() {
            // Each anonymous Builder has its own static dispatcher, separate from the outer
            // class's, and checks it in build().
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                IpChange ipChange = $ipChange;
                // Unless the dispatcher takes the call, build() returns a new DeptObjectScheme.
                // The Builder is where the concrete scheme class for OrgDeptObject is named.
                return AndroidInstantRuntime.support(ipChange, "1643615912") ? (Scheme) ipChange.ipc$dispatch("1643615912", new Object[]{this}) : new DeptObjectScheme();
            }
        }).decoder(z), AbstractScheme.schemeFor(OrgEmployeeObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "1403075783") ? (Scheme) ipChange.ipc$dispatch("1403075783", new Object[]{this}) : new EmployeeObjectScheme();
            }
        }).decoder(z), StringCodec.instance(), GenericScheme.forType(Serializable.class).decoder(z), StringCodec.instance(), AbstractScheme.schemeFor(LabelObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "-1928295375") ? (Scheme) ipChange.ipc$dispatch("-1928295375", new Object[]{this}) : new LabelObjectScheme();
            }
        }).decoder(z), new ListDecoder(AbstractScheme.schemeFor(OrgNodeItemObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "2126131792") ? (Scheme) ipChange.ipc$dispatch("2126131792", new Object[]{this}) : new OrgNodeItemObjectScheme();
            }
        }).decoder(z)), StringCodec.instance(), EnumDecoder.of(OrgNodeItemObject.NodeType.class), AbstractScheme.schemeFor(OrgPermissionObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "1885591663") ? (Scheme) ipChange.ipc$dispatch("1885591663", new Object[]{this}) : new PermissionObjectScheme();
            }
        }).decoder(z), StringCodec.instance(), DoubleDecoderFactory.instance(), IntDecoderFactory.instance(), AbstractScheme.schemeFor(UserProfileObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                IpChange ipChange = $ipChange;
                // Index 14 is decoded by UserProfileScheme, built here for UserProfileObject.
                return AndroidInstantRuntime.support(ipChange, "1645051534") ? (Scheme) ipChange.ipc$dispatch("1645051534", new Object[]{this}) : new UserProfileScheme();
            }
        }).decoder(z), AbstractScheme.schemeFor(OrgDeptObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "1404511405") ? (Scheme) ipChange.ipc$dispatch("1404511405", new Object[]{this}) : new DeptObjectScheme();
            }
        }).decoder(z)};
        ((DecoderContext) typeDecoder).decodeFields(decoders, this);
    }

    @Override
    public void encode(TypeEncoder typeEncoder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "945918492")) {
            ipChange.ipc$dispatch("945918492", new Object[]{this, typeEncoder});
            return;
        }
        // one encoder per field, in the order of getFields()
        TypeEncoder[] encoders = {IntEncoderFactory.instance(), AbstractScheme.schemeFor(OrgDeptObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "-967570481") ? (Scheme) ipChange.ipc$dispatch("-967570481", new Object[]{this}) : new DeptObjectScheme();
            }
        }).encoder(), AbstractScheme.schemeFor(OrgEmployeeObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "-1208110610") ? (Scheme) ipChange.ipc$dispatch("-1208110610", new Object[]{this}) : new EmployeeObjectScheme();
            }
        }).encoder(), StringEncoder.instance(), GenericScheme.forType(Serializable.class).encoder(), StringEncoder.instance(), AbstractScheme.schemeFor(LabelObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "-1448650739") ? (Scheme) ipChange.ipc$dispatch("-1448650739", new Object[]{this}) : new LabelObjectScheme();
            }
        }).encoder(), ListEncoder.of(AbstractScheme.schemeFor(OrgNodeItemObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "-1689190868") ? (Scheme) ipChange.ipc$dispatch("-1689190868", new Object[]{this}) : new OrgNodeItemObjectScheme();
            }
        }).encoder()), StringEncoder.instance(), EnumEncoder.instance(), AbstractScheme.schemeFor(OrgPermissionObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "-1929730997") ? (Scheme) ipChange.ipc$dispatch("-1929730997", new Object[]{this}) : new PermissionObjectScheme();
            }
        }).encoder(), StringEncoder.instance(), DoubleEncoderFactory.instance(), IntEncoderFactory.instance(), AbstractScheme.schemeFor(UserProfileObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "2124696170") ? (Scheme) ipChange.ipc$dispatch("2124696170", new Object[]{this}) : new UserProfileScheme();
            }
        }).encoder(), AbstractScheme.schemeFor(OrgDeptObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "1884156041") ? (Scheme) ipChange.ipc$dispatch("1884156041", new Object[]{this}) : new DeptObjectScheme();
            }
        }).encoder()};
        ((EncoderContext) typeEncoder).encodeFields(encoders, this);
    }

    /**
     * This returns the indexed field of an OrgNodeItemObject. Primitive fields come back boxed
     * as Integer or Double. An index outside 0 to 15 returns null instead of throwing.
     */
    @Override
    public Object getFieldValue(Object obj, int index) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-808197752")) {
            return ipChange.ipc$dispatch("-808197752", new Object[]{this, obj, Integer.valueOf(index)});
        }
        // Each case casts obj to OrgNodeItemObject, so an object of another type throws
        // ClassCastException and a null obj throws NullPointerException. The default case performs
        // no cast. For example, index 13 on a node whose subNodeCount is 4 returns Integer 4, and
        // case 0 returns count through autoboxing.
        switch (index) {
            case 0:
                return ((OrgNodeItemObject) obj).count;
            case 1:
                return ((OrgNodeItemObject) obj).deptObject;
            case 2:
                return ((OrgNodeItemObject) obj).employeeObject;
            case 3:
                return ((OrgNodeItemObject) obj).extension;
            case 4:
                return ((OrgNodeItemObject) obj).fromSearchExtra;
            case 5:
                return ((OrgNodeItemObject) obj).hitField;
            case 6:
                return ((OrgNodeItemObject) obj).labelObject;
            case 7:
                return ((OrgNodeItemObject) obj).masterNodeList;
            case 8:
                return ((OrgNodeItemObject) obj).nodeShowMediaId;
            case 9:
                return ((OrgNodeItemObject) obj).nodeType;
            case 10:
                return ((OrgNodeItemObject) obj).permission;
            case 11:
                return ((OrgNodeItemObject) obj).searchCallbackMode;
            case 12:
                return Double.valueOf(((OrgNodeItemObject) obj).searchCredibility);
            case 13:
                return Integer.valueOf(((OrgNodeItemObject) obj).subNodeCount);
            case 14:
                return ((OrgNodeItemObject) obj).userProfileObject;
            case 15:
                return ((OrgNodeItemObject) obj).vDeptObject;
            default:
                return null;
        }
    }

    /**
     * This stores value into the indexed field of obj. If obj is not an OrgNodeItemObject, or value has
     * the wrong type, a ClassCastException is thrown. An index outside 0 to 15 is ignored.
     */
    @Override
    public void setFieldValue(Object obj, int index, Object value) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1660942662")) {
            ipChange.ipc$dispatch("-1660942662", new Object[]{this, obj, Integer.valueOf(index), value});
            return;
        }
        // Case numbers are the FieldInfo.index values from getFields, so both must change
        // together.
        switch (index) {
            // For the primitive fields at indexes 0, 12 and 13, a null value throws
            // NullPointerException when unboxed. Object fields accept null.
            case 0:
                ((OrgNodeItemObject) obj).count = ((Integer) value).intValue();
                return;
            case 1:
                ((OrgNodeItemObject) obj).deptObject = (OrgDeptObject) value;
                return;
            case 2:
                ((OrgNodeItemObject) obj).employeeObject = (OrgEmployeeObject) value;
                return;
            case 3:
                ((OrgNodeItemObject) obj).extension = (String) value;
                return;
            case 4:
                ((OrgNodeItemObject) obj).fromSearchExtra = (Serializable) value;
                return;
            case 5:
                ((OrgNodeItemObject) obj).hitField = (String) value;
                return;
            case 6:
                ((OrgNodeItemObject) obj).labelObject = (LabelObject) value;
                return;
            // masterNodeList is cast to a raw List, so the types of its elements are not checked
            // when it is assigned.
            case 7:
                ((OrgNodeItemObject) obj).masterNodeList = (List) value;
                return;
            case 8:
                ((OrgNodeItemObject) obj).nodeShowMediaId = (String) value;
                return;
            case 9:
                ((OrgNodeItemObject) obj).nodeType = (OrgNodeItemObject.NodeType) value;
                return;
            case 10:
                ((OrgNodeItemObject) obj).permission = (OrgPermissionObject) value;
                return;
            case 11:
                ((OrgNodeItemObject) obj).searchCallbackMode = (String) value;
                return;
            case 12:
                ((OrgNodeItemObject) obj).searchCredibility = ((Double) value).doubleValue();
                return;
            case 13:
                ((OrgNodeItemObject) obj).subNodeCount = ((Integer) value).intValue();
                return;
            case 14:
                ((OrgNodeItemObject) obj).userProfileObject = (UserProfileObject) value;
                return;
            case 15:
                ((OrgNodeItemObject) obj).vDeptObject = (OrgDeptObject) value;
                return;
            default:
                return;
        }
    }

    @Override
    public byte[] toBytes() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-966701632") ? (byte[]) ipChange.ipc$dispatch("-966701632", new Object[]{this}) : SchemeSerializer.serialize(this);
    }

    @Override
    public Object newInstance() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-557185675") ? ipChange.ipc$dispatch("-557185675", new Object[]{this}) : new OrgNodeItemObject();
    }
}
