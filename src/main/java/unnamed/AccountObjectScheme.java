/*
 * Describes how an AccountObject is serialized as two String fields, accountType at index 0 and
 * createFromOrgCorpId at index 1. getFieldInfos publishes that layout, and newInstance supplies
 * the empty object to fill. The encode and decode methods each pass one string codec per field to
 * a struct codec. getFieldValue and setFieldValue read and write the fields by the same index. The
 * index numbers, the order of the codec arrays and the switch cases must stay aligned with each
 * other.
 */
package unnamed;

import com.alibaba.android.dingtalk.userbase.model.AccountObject;
import com.alibaba.obuf.android.scheme.BaseScheme;
import com.alibaba.obuf.android.serialization.TypeDecoder;
import com.alibaba.obuf.android.serialization.TypeEncoder;

public class AccountObjectScheme extends BaseScheme {

    @Override
    public FieldInfo[] getFieldInfos() {
        // One entry per serialized field; the index stored in each FieldInfo is the number the get
        // and set switches below use.
        FieldInfo[] infos = new FieldInfo[2];
        FieldInfo field;
        field = new FieldInfo();
        infos[0] = field;
        field.index = 0;
        field.name = "accountType";
        field.nameBytes = "accountType".getBytes();
        field.type = String.class;
        field = new FieldInfo();
        infos[1] = field;
        field.index = 1;
        field.name = "createFromOrgCorpId";
        field.nameBytes = "createFromOrgCorpId".getBytes();
        field.type = String.class;
        return infos;
    }

    @Override
    public Object newInstance() {
        return new AccountObject();
    }

    @Override
    public void decodeFields(TypeDecoder codecContext, boolean isFullName) {

        // Holds one string decoder per field in index order, matching the two FieldInfo entries;
        // the cast means the context passed in must be a StructDecoder.
        TypeDecoder[] implicitScopeDecoders = new TypeDecoder[]{StringCodec.decoder(), StringCodec.decoder()};
        ((StructDecoder) codecContext).decodeSubFields(implicitScopeDecoders, this);

    }

    @Override
    public void encodeFields(TypeEncoder codecContext) {

        // Holds one string encoder per field in index order, matching the decoder array; the cast
        // means the context must be a StructEncoder.
        TypeEncoder[] implicitScopeEncoders = new TypeEncoder[]{StringEncoder.encoder(), StringEncoder.encoder()};
        ((StructEncoder) codecContext).encodeSubFields(implicitScopeEncoders, this);

    }

    @Override
    public byte[] getSchemaBytes() {
        return SchemeSerializer.serialize(this);
    }

     @Override
     public Object getFieldValue(Object message, int index){
         // Any index other than 0 or 1 falls through to the null return below.
         switch(index){
             case 0:
                 return ((AccountObject)message).accountType;
             case 1:
                 return ((AccountObject)message).createFromOrgCorpId;
         }
         return null;
     }

     @Override
     public void setFieldValue(Object message, int index, Object value){
         // Unknown indexes change nothing; a value that is not a String makes the cast throw
         // ClassCastException.
         switch (index){
             case 0:
                 ((AccountObject)message).accountType=(String)value;
                 break;
             case 1:
                 ((AccountObject)message).createFromOrgCorpId=(String)value;
                 break;
         }
     }

}
