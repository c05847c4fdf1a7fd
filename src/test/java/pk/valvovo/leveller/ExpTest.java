/*
 * Enables the plug-in once for every test with a config paying 1-2 exp per stone, 7 per zombie and
 * 10 per PvP kill, with a threefold vip multiplier. Tests drive breaks, kills and PvP through
 * console lines and read exp back from the levels API. Each test uses its own player name because
 * players and their exp stay in memory across tests.
 */
package pk.valvovo.leveller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import com.alonsoaliaga.alonsolevels.api.AlonsoLevelsAPI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ExpTest {

    private static final String CONFIG = """
            Blocks:
              Exp-With-Creative-Gm: false
              stone:
                enabled: true
                materials: [Stone, STONE]
                exp: {min: 1, max: 2}
                notifications:
                  chat: {enabled: true, text: ['%exp% for %block%']}
                  actionbar: {enabled: true, text: 'bar %exp%'}
                  title: {enabled: true, title: 'title %exp%', subtitle: 'sub %block%'}
            Mobs:
              Exp-With-Creative-Gm: true
              zombie:
                enabled: true
                entities: [zombie, ZOMBIE]
                exp: {min: 7, max: 7}
                notifications:
                  chat: {enabled: true, text: ['%exp% for %mob%']}
            PlayerVsPlayer:
              enabled: true
              exp: {min: 10, max: 10}
              winner:
                chat: {enabled: true, text: ['won %exp% from %player%']}
              loser:
                actionbar: {enabled: true, text: 'lost %exp% to %player%'}
            multipliers:
              vip:
                multiplier: 3
                permission: vip
                blocks: {enabled: true, list: [STONE]}
                mobs: {enabled: true, list: [zombie, ZOMBIE]}
            """;

    @BeforeAll
    static void enable() throws Exception {
        Console.enable(CONFIG);
    }

    private static int exp(String name) {
        return AlonsoLevelsAPI.getExperience(new Player(name).getUniqueId());
    }

    /**
     * Breaks stone 40 times and returns the distinct amounts. Each break must print exactly the
     * exp change with running total and level, then the chat, action-bar and title notices. With
     * two possible amounts, missing one has chance 2 × 2^-40.
     */
    private static Set<Integer> breakStone(String name) {
        Set<Integer> seen = new TreeSet<>();
        int total = exp(name);
        for (int i = 0; i < 40; i++) {
            List<String> lines = Console.run("break " + name + " STONE");
            // Keeps only the digits of the chat line, so "miner chat: 2 for STONE" gives 2. This
            // only works while the player name holds no digits.
            int exp = Integer.parseInt(lines.get(1).replaceAll("\\D", ""));
            total += exp;
            assertEquals(List.of("[AlonsoLevels] " + name + ": +" + exp + " exp, now " + total + " exp, level " + (1 + total / 100),
                    name + " chat: " + exp + " for STONE", name + " actionbar: bar " + exp,
                    name + " title: title " + exp + " / subtitle: sub STONE"), lines);
            seen.add(exp);
        }
        return seen;
    }

    @Test
    void blockBreakGivesExpInTheRangeTimesEachPermittedMultiplier() {
        assertEquals(Set.of(1, 2), breakStone("miner"));
        Console.run("perm miner vip");
        // With vip, the amounts 1 and 2 become 3 and 6.
        assertEquals(Set.of(3, 6), breakStone("miner"));

        int before = exp("miner");
        Console.run("break miner DIRT");
        // Neither a break of unlisted DIRT nor a break event cancelled before dispatch may change
        // exp.
        BlockBreakEvent cancelled = new BlockBreakEvent(new Block(Material.STONE), Bukkit.getPlayer(new Player("miner").getUniqueId()));
        cancelled.setCancelled(true);
        Bukkit.getPluginManager().callEvent(cancelled);
        assertEquals(before, exp("miner"));
    }

    @Test
    void creativeModeGivesExpOnlyWhereTheConfigAllowsIt() {
        Console.run("gamemode builder CREATIVE");
        Console.run("break builder STONE");
        // Blocks set Exp-With-Creative-Gm to false and Mobs set it to true, so the creative break
        // pays nothing while the zombie still pays 7.
        assertEquals(0, exp("builder"));
        assertTrue(Console.run("kill builder ZOMBIE").contains("builder chat: 7 for zombie"));
        assertEquals(7, exp("builder"));
    }

    @Test
    void mobKillGivesExpTimesEachPermittedMultiplier() {
        Console.run("kill hunter COW");
        assertEquals(0, exp("hunter"));
        assertTrue(Console.run("kill hunter ZOMBIE").contains("hunter chat: 7 for zombie"));
        Console.run("perm hunter vip");
        assertTrue(Console.run("kill hunter ZOMBIE").contains("hunter chat: 21 for zombie"));
        // The COW matches no mob entry and gives 0, and vip triples 7 to 21, so the total is 7 +
        // 21 = 28.
        assertEquals(28, exp("hunter"));
    }

    @Test
    void pvpMovesExpFromVictimToKillerOnlyWhenTheVictimHasMore() {
        Console.run("kill victim ZOMBIE");
        Console.run("kill victim ZOMBIE");
        List<String> lines = Console.run("pvp killer victim");
        // Two zombie kills give the victim 14 exp. Moving 10 leaves the killer at 10 and the
        // victim at 4.
        assertTrue(lines.containsAll(List.of("killer chat: won 10 from victim", "victim actionbar: lost 10 to killer")), lines::toString);
        assertEquals(10, exp("killer"));
        assertEquals(4, exp("victim"));

        // The victim's 4 is below the 10 at stake, so nothing moves, and splitting no new text
        // yields one empty string.
        assertEquals(List.of(""), Console.run("pvp killer victim"), "nothing is printed");
        assertEquals(10, exp("killer"));
        assertEquals(4, exp("victim"));
    }
}
