// Part of the stand-in for the app's server (see StubServer): its in-memory data.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The server's data, held in memory for the life of the process. */
public class Store {
    /** A user account, as the userInfo path reports it. */
    public static class Account {
        public int accountId;
        public int openId;
        public String token;
        public String employeeNick;
        public String employeeNo;
        /** The bound employee's name: the name the account signed in with, set by the binding. */
        public String employeeName;
        public String idCardNumber;
        public String avatar = "";
        public String phone;
        public String personalizedSignature;
        public int sex = 3;
        public int authType;
        public int visitorMode;
        public int delFlag;
        /** The bean balance, kept by the bean ledger (see Mine). */
        public int coin;
        public boolean canUsed = true;
        public int code = 200;
        /** The entry date (yyyy-MM-dd); the honour journey counts the days since. */
        public String registerTime = java.time.LocalDate.now().toString();
    }

    /** A published app version. */
    public static class Version {
        public int id;
        public String versionNumber;
        public String upgradeType;
        public String upgradeContent;
        public String upgradeAddress;
    }

    public final Map<String, Account> accountsByToken = new LinkedHashMap<>();
    public final Map<Integer, String> positions = new LinkedHashMap<>();
    public final List<Version> versions = new ArrayList<>();
    public final List<JsonObject> accountLogs = new ArrayList<>();
    private int nextAccountId = 1;

    /** Opens a session for a new account and returns it; its token signs the app's requests. */
    public synchronized Account signIn(String employeeNick) {
        Account account = new Account();
        account.accountId = nextAccountId++;
        account.openId = 100000 + account.accountId;
        account.employeeNick = employeeNick;
        account.token = UUID.randomUUID().toString();
        accountsByToken.put(account.token, account);
        return account;
    }

    public Account accountByNick(String employeeNick) {
        for (Account a : accountsByToken.values()) {
            if (employeeNick.equals(a.employeeNick)) return a;
        }
        return null;
    }

    /** The account's authType (0 where there is no such account), for the rows that name it. */
    public int authTypeOf(int accountId) {
        for (Account a : accountsByToken.values()) if (a.accountId == accountId) return a.authType;
        return 0;
    }

    public Account holderOf(String employeeNo) {
        for (Account a : accountsByToken.values()) {
            if (employeeNo.equals(a.employeeNo)) return a;
        }
        return null;
    }
}
