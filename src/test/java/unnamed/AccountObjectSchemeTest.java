package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.android.dingtalk.userbase.model.AccountObject;

import org.junit.Test;

/** The obuf scheme of an account: its fields written and read back by index. */
public class AccountObjectSchemeTest {

    @Test
    public void anAccountIsReadBackAndAFieldItDoesNotKnowIsSkipped() {
        AccountObject account = new AccountObject();
        account.accountType = "corp";
        AccountObjectScheme scheme = new AccountObjectScheme();

        AccountObject back = (AccountObject) scheme.decode(scheme.encode(account));
        assertEquals("corp", back.accountType);
        assertNull(back.createFromOrgCorpId);

        // a newer writer's third field (index 2) comes before the known second one
        ByteStreamWriter out = new ByteStreamWriter();
        ByteStreamWriter unknown = new ByteStreamWriter();
        unknown.writeObject(42L);
        out.writeVarInt(3);
        out.writeBytes(unknown.toByteArray());
        ByteStreamWriter corp = new ByteStreamWriter();
        corp.writeString("ding-corp-1");
        out.writeVarInt(2);
        out.writeBytes(corp.toByteArray());
        out.writeVarInt(0);
        AccountObject newer = (AccountObject) scheme.decode(out.toByteArray());
        assertEquals("ding-corp-1", newer.createFromOrgCorpId);
        assertNull(newer.accountType);

        // a long field of the other schemes is read by ObjectReader, from its tag
        ByteStreamWriter tagged = new ByteStreamWriter();
        tagged.writeObject(1234567890123L);
        tagged.writeObject(null);
        ByteStreamReader in = new ByteStreamReader(tagged.toByteArray());
        assertEquals(1234567890123L, ObjectReader.getInstance().decode(in));
        assertNull(ObjectReader.getInstance().decode(in));
    }
}
