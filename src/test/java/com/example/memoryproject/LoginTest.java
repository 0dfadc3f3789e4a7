package com.example.memoryproject;

import static org.junit.Assert.assertEquals;

import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.utils.DataHelper;

import org.junit.Test;

public class LoginTest extends AppTestCase {

    @Test
    public void smsLoginStoresTheSessionAndOpensHome() {
        signIn("13812345678");
        assertEquals("0", DataHelper.getStringSF(MyApp.getInstance(), "type"));
        assertEquals(1, DataHelper.getIntergerSF(MyApp.getInstance(), "current_user_id"));
    }
}
