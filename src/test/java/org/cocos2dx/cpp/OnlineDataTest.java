/*
 * Drives AppActivity's static JNI methods for name registration, score upload, the three rankings,
 * the player's own rank and the daily login bonus. After each call it reads the status flags or
 * the stored records back. Requests finish before the JNI call returns, because the backend
 * answers synchronously. The tests can therefore read a status right after the request, with no
 * waiting. Helpers make uniquely named players from a shared counter. They read records through
 * NCMBQuery, and they reach overloaded or generated JNI names by reflection.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.nifty.cloud.mb.core.NCMBException;
import com.nifty.cloud.mb.core.NCMBObject;
import com.nifty.cloud.mb.core.NCMBQuery;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The player's online data, with the activity started so that its onCreate initializes the
 * backend, and the JNI methods called by name as the C++ game calls them. The backend lives as long
 * as the test JVM, so each test makes its own players and compares against what it stored itself.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineDataTest
{
    /**
     * Static, so it keeps counting across all tests while the backend keeps their records; it
     * gives both the player names and the seeds of addPlayer.
     */
    private static final AtomicInteger players = new AtomicInteger();

    @Before
    public void startActivity()
    {
        // Without this setup NCMB.initialize is never called, NCMB.table throws, and each callback
        // gets an error that assertNoError turns into a failure.
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void nameRegistration()
    {
        String name = newName();
        AppActivity.NCMB_NameCheckJNI(name);
        // Status 2 means a new name was saved, 3 that it was already taken, and 0 that the status
        // was reset by NCMB_CheckInit1JNI.
        assertEquals("new name saved", 2, AppActivity.NCMB_ServerCheck1JNI());
        assertEquals(0, stored(name).getInt("BanFlag"));

        AppActivity.NCMB_CheckInit1JNI();
        assertEquals(0, AppActivity.NCMB_ServerCheck1JNI());
        AppActivity.NCMB_NameCheckJNI(name);
        assertEquals("name taken", 3, AppActivity.NCMB_ServerCheck1JNI());
    }

    @Test
    public void scoreUploadStoresEveryFieldUnlessBanned()
    {
        String name = newName();
        AppActivity.NCMB_NameCheckJNI(name);
        // Arguments in order: reincarnation 7, damage 8000, stage 9, stage layer 3, max stage 120,
        // character 2, OS 1, seven accessories 11 to 17, five friends 21 to 25 and five costume
        // flags.
        AppActivity.NCMB_NameCheckJNI(name, 7, 8000, 9, 3, 120, 2, 1,
                11, 12, 13, 14, 15, 16, 17, 21, 22, 23, 24, 25, true, false, true, false, true);
        NCMBObject record = stored(name);
        assertEquals(7, record.getInt("Reincarnation"));
        assertEquals(8000, record.getInt("Damage"));
        assertEquals(9, record.getInt("Stage"));
        assertEquals(3, record.getInt("StageLayer"));
        assertEquals(120, record.getInt("maxStage"));
        assertEquals(2, record.getInt("SetChar"));
        assertEquals(1, record.getInt("OS"));
        for (int i = 1; i <= 7; i++)
        {
            // "Acce_0" + i gives Acce_01 to Acce_07, so Acce_03 must hold 13.
            assertEquals(10 + i, record.getInt("Acce_0" + i));
        }
        for (int i = 1; i <= 5; i++)
        {
            assertEquals(20 + i, record.getInt("Friend_0" + i));
            // i % 2 == 1 gives true, false, true, false, true, the order of the five flags
            // uploaded above.
            assertEquals(i % 2 == 1, record.getBoolean("Cos_0" + i));
        }

        // stored returns a copy that carries the objectId, so this save merges BanFlag 1 into the
        // stored record instead of creating another.
        record.put("BanFlag", 1);
        record.saveInBackground(OnlineDataTest::assertNoError);
        AppActivity.NCMB_NameCheckJNI(name, 99, 99, 99, 99, 99, 99, 99,
                99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, false, false, false, false, false);
        NCMBObject banned = stored(name);
        // The 99s must not land, so an upload for a banned name leaves the record as it was.
        assertEquals("a banned player's record stays", 7, banned.getInt("Reincarnation"));
        assertTrue(banned.getBoolean("Cos_01"));

        // a name with no record: the upload is dropped, the callback does not throw
        AppActivity.NCMB_NameCheckJNI(newName(), 1, 1, 1, 1, 1, 1, 1,
                1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, true, true, true, true, true);
    }

    @Test
    public void rankingsListTheBestHundredHighestFirst() throws Exception
    {
        // each player leads one ranking and trails another
        Player first = addPlayer(300, 100, 200);
        Player second = addPlayer(200, 300, 100);
        Player third = addPlayer(100, 200, 300);
        // Resets the ranking status before the three ranking requests; the status counts requests
        // made after this call.
        AppActivity.NCMB_InitRankingJNI();
        AppActivity.NCMB_getRankingReincarJNI();
        AppActivity.NCMB_getRankingDamageJNI();
        AppActivity.NCMB_getRankingStageJNI();

        // Other tests' players share the table, so only the relative order of these three is
        // checked; for Damage, 300, 200 and 100 put second, third and first in that order.
        assertRanking("Rein", "Reincar", first, second, third);
        assertRanking("Damage", "Damage", second, third, first);
        assertRanking("Stage", "Stage", third, first, second);

        AppActivity.NCMB_getMyRankReincarJNI(0);
        AppActivity.NCMB_getMyRankDamageJNI(0);
        // The status stays 0 until all six requests (three rankings, three own ranks) are done,
        // then reads 2; a set failure flag makes it 1.
        assertEquals("five of six requests done", 0, AppActivity.getRankingDataCheckJNI());
        AppActivity.NCMB_getMyRankStageJNI(0);
        assertEquals("all six done", 2, AppActivity.getRankingDataCheckJNI());
        // A public static field, set directly to stand for a failed damage-ranking request.
        AppActivity.getDamageRankingFlag = 1;
        assertEquals("one failed", 1, AppActivity.getRankingDataCheckJNI());
        AppActivity.NCMB_InitRankingFlagJNI();
        assertEquals(0, AppActivity.getRankingDataCheckJNI());
    }

    @Test
    public void ownRankIsOnePlusThePlayersAbove() throws Exception
    {
        for (String field : new String[] {"Reincar", "Damage", "Stage"})
        {
            // no other test stores values this high, and each round's are above the last's
            int mine = 1000000 + players.get();
            assertEquals(field + ": nobody above", 1, myRank(field, mine));
            addPlayer(mine + 1, mine + 1, mine + 1);
            addPlayer(mine, mine, mine);
            addPlayer(mine - 1, mine - 1, mine - 1);
            // Rank is 1 plus the players strictly above, so the player with an equal score and the
            // one below add nothing and only mine + 1 counts.
            assertEquals(field + ": one above, none for equal or below", 2, myRank(field, mine));
        }
    }

    @Test
    public void loginRecordGetsTodayAsItsDate()
    {
        AppActivity.NCMB_InitLoginDataJNI();
        AppActivity.NCMB_getLoginObjectJNI();
        assertEquals(2, AppActivity.getLoginDataCheckJNI());
        // getObjectId_JNI hands the objectId of the record the login request stored; fetching it
        // shows its getDate field was set to today.
        assertTrue(isToday(loginRecord(AppActivity.getObjectId_JNI()).getDate("getDate")));
    }

    @Test
    public void loginBonusOncePerCalendarDay()
    {
        AppActivity.NCMB_getLoginObjectJNI();
        String objectId = AppActivity.getObjectId_JNI();

        AppActivity.NCMB_InitLoginBonusJNI();
        AppActivity.getLoginDayJNI(objectId);
        assertEquals("same day again", 3, AppActivity.getLoginBonusCheckJNI());

        NCMBObject record = loginRecord(objectId);
        // Moving getDate back 24 hours makes the next login count as the first of a new day.
        record.put("getDate", new Date(System.currentTimeMillis() - 24L * 60 * 60 * 1000));
        record.saveInBackground(OnlineDataTest::assertNoError);
        AppActivity.NCMB_InitLoginBonusJNI();
        AppActivity.getLoginDayJNI(objectId);
        assertEquals("first login of a new day", 2, AppActivity.getLoginBonusCheckJNI());
        assertTrue(isToday(loginRecord(objectId).getDate("getDate")));

        AppActivity.NCMB_InitLoginBonusJNI();
        // An objectId with no stored record gives status 1 instead of 2 or 3.
        AppActivity.getLoginDayJNI("unknownObjectId");
        assertEquals("unknown objectId", 1, AppActivity.getLoginBonusCheckJNI());
    }

    /**
     * What addPlayer uploaded, kept so assertRanking can check every field; the seed gives the
     * fields that were not passed in.
     */
    private static class Player
    {
        final String name;
        final int reincar, damage, stage, seed;

        Player(String name, int reincar, int damage, int stage, int seed)
        {
            this.name = name;
            this.reincar = reincar;
            this.damage = damage;
            this.stage = stage;
            this.seed = seed;
        }
    }

    /** Registers a player and uploads its scores; its other fields are worked out from a seed. */
    private static Player addPlayer(int reincar, int damage, int stage)
    {
        String name = newName();
        // Read after newName has counted up, so s is the number in the player's name; with s = 5,
        // stage layer is 6, character 7, accessories 5 to 11, friends 15 to 19, and costumes
        // false, true, false, true, true.
        int s = players.get();
        // The name is registered first, because an upload for a name with no record is dropped.
        AppActivity.NCMB_NameCheckJNI(name);
        AppActivity.NCMB_NameCheckJNI(name, reincar, damage, stage, s + 1, 0, s + 2, 1,
                s, s + 1, s + 2, s + 3, s + 4, s + 5, s + 6, s + 10, s + 11, s + 12, s + 13, s + 14,
                s % 2 == 0, true, false, s % 2 == 1, true);
        return new Player(name, reincar, damage, stage, s);
    }

    /** The given players stand in that order, with all their fields, in a list sorted highest first. */
    private static void assertRanking(String ranking, String field, Player... expected) throws Exception
    {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 100; i++)
        {
            names.add((String) jni("getRank" + ranking + "NameJNI", i));
        }
        // "NO DATA" fills the slots past the last player, so its first index is the number of
        // filled places, or 100 when none is empty.
        int filled = names.contains("NO DATA") ? names.indexOf("NO DATA") : 100;
        // The list holds every allData record up to 100, so with 150 records all 100 slots must be
        // filled.
        assertEquals(Math.min(100, countAll()), filled);
        for (int i = filled; i < 100; i++)
        {
            assertEquals("NO DATA", names.get(i));
        }
        for (int i = 1; i < filled; i++)
        {
            // Comparing each place with the one before proves the whole filled list is
            // non-increasing.
            assertTrue(ranking + " highest first", (int) jni("getRank" + ranking + field + "JNI", i - 1)
                    >= (int) jni("getRank" + ranking + field + "JNI", i));
        }

        // indexOf gives -1 for a name missing from the list, and -1 > -1 is false, so a missing
        // player fails the order check.
        int previous = -1;
        for (Player p : expected)
        {
            int i = names.indexOf(p.name);
            assertTrue(ranking + " order of " + p.name, i > previous);
            previous = i;
            assertEquals(p.reincar, jni("getRank" + ranking + "ReincarJNI", i));
            assertEquals(p.damage, jni("getRank" + ranking + "DamageJNI", i));
            assertEquals(p.stage, jni("getRank" + ranking + "StageJNI", i));
            assertEquals(p.seed + 1, jni("getRank" + ranking + "StageLayerJNI", i));
            assertEquals(p.seed + 2, jni("getRank" + ranking + "SetCharJNI", i));
            for (int k = 0; k < 7; k++)
            {
                assertEquals(p.seed + k, jni("getRank" + ranking + "AcceJNI", i, k));
            }
            for (int k = 0; k < 5; k++)
            {
                assertEquals(p.seed + 10 + k, jni("getRank" + ranking + "FriendJNI", i, k));
            }
            boolean[] cos = {p.seed % 2 == 0, true, false, p.seed % 2 == 1, true};
            for (int k = 0; k < 5; k++)
            {
                assertEquals(cos[k], jni("getRank" + ranking + "CosJNI", i, k));
            }
        }
    }

    private static int myRank(String field, int value) throws Exception
    {
        // The Damage request takes a double and the others an int, so the parameter type and the
        // boxed argument are chosen to match.
        Method request = AppActivity.class.getMethod("NCMB_getMyRank" + field + "JNI",
                field.equals("Damage") ? double.class : int.class);
        request.invoke(null, field.equals("Damage") ? (Object) (double) value : (Object) value);
        return (int) jni("getMyRank" + field + "JNI");
    }

    /** Calls one of AppActivity's static JNI methods by its name, with int arguments. */
    private static Object jni(String method, int... args) throws Exception
    {
        // getMethod matches exact parameter types, so every argument is declared int.class; with
        // no arguments this finds a no-argument method, as myRank uses.
        Class<?>[] types = new Class<?>[args.length];
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++)
        {
            types[i] = int.class;
            values[i] = args[i];
        }
        return AppActivity.class.getMethod(method, types).invoke(null, values);
    }

    private static String newName()
    {
        // incrementAndGet makes the first name player1, and no two calls in the JVM repeat a name.
        return "player" + players.incrementAndGet();
    }

    private static NCMBObject stored(String name)
    {
        NCMBQuery<NCMBObject> query = new NCMBQuery<NCMBObject>("allData");
        query.whereEqualTo("Name", name);
        List<NCMBObject> found = new ArrayList<>();
        // The callback has run by the time findInBackground returns, so found is filled before the
        // size check below.
        query.findInBackground((results, e) ->
        {
            assertNoError(e);
            found.addAll(results);
        });
        // Exactly one record per name is expected, so a second registration under the same name
        // would fail here.
        assertEquals(1, found.size());
        return found.get(0);
    }

    private static int countAll()
    {
        // A one-element array, because the lambda can only capture an effectively final local.
        int[] count = new int[1];
        new NCMBQuery<NCMBObject>("allData").countInBackground((number, e) ->
        {
            assertNoError(e);
            count[0] = number;
        });
        return count[0];
    }

    private static NCMBObject loginRecord(String objectId)
    {
        assertNotNull(objectId);
        // An object that holds only the objectId; the fetch copies the stored fields into it, and
        // an unknown id fails through assertNoError.
        NCMBObject record = new NCMBObject("LoginData");
        record.setObjectId(objectId);
        record.fetchInBackground((object, e) -> assertNoError(e));
        return record;
    }

    private static boolean isToday(Date date)
    {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        // Compares year and day of year in the default time zone, so any time on the current
        // calendar day counts.
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    private static void assertNoError(NCMBException e)
    {
        // The message is the exception's text, or "null" when the call succeeded.
        assertFalse(String.valueOf(e), e != null);
    }
}
